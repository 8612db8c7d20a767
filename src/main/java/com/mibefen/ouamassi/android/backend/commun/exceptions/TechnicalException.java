package com.mibefen.ouamassi.android.backend.commun.exceptions;

import java.io.Serializable;
import java.util.UUID;

/**
 * Exception mère pour les erreurs techniques au sein de l'application.
 * 
 */
public class TechnicalException extends RuntimeException implements ICommunException, Serializable {

        /**
         * Default serial version UUID.
         */
        private static final long serialVersionUID = -3407422302852133179L;
        /**
         * The default code for this exception.
         */
        private static String CODE = "commun.technical";

        /**
         * Identifiant d'erreur technique (pour faciliter la corrélation des données) sous la forme d'un
         * {@link java.util.UUID#randomUUID()}.
         */

        private String uuid;

        /**
         * Constructeur simple sans argument.
         */
        public TechnicalException() {
                // Every instance gets a fresh random identifier so log entries about the same
                // failure can be correlated.
                this.uuid = UUID.randomUUID().toString();
        }

        /**
         * Constructeur simple avec message.
         * 
         * @param message
         */
        public TechnicalException(final String message) {
                // Only the message is kept; no cause is attached.
                super(message);
                this.uuid = UUID.randomUUID().toString();
        }

        /**
         * Constructeur simple avec throwable.
         * 
         * @param cause
         */
        public TechnicalException(final Throwable cause) {
                // The cause's message is copied and the cause attached; a null cause throws
                // NullPointerException here.
                super(cause.getMessage(), cause);
                this.uuid = UUID.randomUUID().toString();
        }

        /**
         * Constructeur simple avec throwable et entête de message.
         * 
         * @param cause
         * @param message
         */
        public TechnicalException(final Throwable cause, final String message) {
                // The message is kept and the cause attached.
                super(message, cause);
                this.uuid = UUID.randomUUID().toString();
        }

        /**
         * Access to the specific Exception code.
         * <p>
         * The purpose of this code is to allow exception identification to be i18n.
         * </p>
         * 
         * @return code
         */
        public String getCode() {
                // Shared by all instances, so this code cannot tell two technical failures apart.
                return TechnicalException.CODE;
        }

        /**
         * Identifiant d'erreur technique sous la forme d'un {@link java.util.UUID#randomUUID()}.
         * 
         * @return id
         */
        @Override
        public String getUuid() {
                return this.uuid;
        }

}
