/*
 * Declares an empty class, carrying no fields, methods or state.
 */
package com.mibefen.ouamassi.android.backend.donnee.dto;

public class PageInfoPart7Dto {

}
