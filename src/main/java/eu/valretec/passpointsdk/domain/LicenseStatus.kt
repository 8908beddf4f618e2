package eu.valretec.passpointsdk.domain

/**
 * Status of this device's license, one of four states; a valid license whose quota is used up has
 * its own value.
 */
enum class LicenseStatus {
  /**
   * There is no valid license for this device.
   */
  NO_VALID_LICENSE,

  /**
   * There is a valid license for this device.
   */
  VALID_LICENSE,

  /**
   * There is a valid license for this device, but its quota is empty.
   */
  VALID_EMPTY_QUOTA,

  /**
   * There is a license for this device but it has expired.
   */
  EXPIRED_LICENSE
}
