/*
 * Holds a Passpoint profile's identity and credentials; realm and password default to null.
 */
package eu.valretec.passpointsdk.domain

data class PasspointProfile(
  val id: String,
  val realm: String? = null,
  val fqdn: String,
  val username: String,
  val password: String? = null,
)
