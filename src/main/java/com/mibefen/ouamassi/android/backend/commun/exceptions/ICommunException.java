package com.mibefen.ouamassi.android.backend.commun.exceptions;

import java.io.Serializable;

/**
 * Implémentation parent pour les excetpions métier & technique
 * 
 */
public interface ICommunException extends Serializable {

        /**
         * Methode permettant d'obtenir l'identifiant de traçabilité de l'exception.
         * 
         * @return l'identifiant de traçabilité
         */
        String getUuid();
}
