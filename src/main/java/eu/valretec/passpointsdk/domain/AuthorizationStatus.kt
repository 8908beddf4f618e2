/*
 * Three-state authorization result, where UNKNOWN is kept distinct from NOT_AUTHORIZED.
 */
package eu.valretec.passpointsdk.domain

enum class AuthorizationStatus {
    AUTHORIZED,
    NOT_AUTHORIZED,
    UNKNOWN
}
