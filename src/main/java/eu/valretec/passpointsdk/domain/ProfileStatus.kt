package eu.valretec.passpointsdk.domain

/**
 * Passpoint profile state for this device: none installed, installed but invalid, or installed and
 * valid.
 */
enum class ProfileStatus {
  /**
   * No Passpoint profile is installed.
   */
  NO_PASSPOINT_PROFILE_INSTALLED,

  /**
   * The passpoint profile that is installed for this device is invalid.
   */
  INVALID_PASSPOINT_PROFILE,

  /**
   * A valid passpoint profile is installed for this device.
   */
  VALID_PASSPOINT_PROFILE
}
