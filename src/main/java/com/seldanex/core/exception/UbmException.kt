/*
 * Sealed hierarchy of the errors this core raises, so a when over UbmException can be exhaustive.
 * Each subclass builds its fixed message from its constructor arguments, and callers tell failures
 * apart by subclass.
 */
package com.seldanex.core.exception

import com.seldanex.core.block.UbBlock
import com.seldanex.core.repository.repo.Repo

/**
 * The message defaults to empty, but every subclass shown passes its own text.
 */
sealed class UbmException(message: String = "") : Exception(message) {

  /**
   * The block is interpolated through its toString, so the message shows whatever the
   * implementation prints.
   */
  class WrongBlock(block: UbBlock) :
    UbmException("$block -> Block cannot have type UbBlock itself.\nMust have sub-interface of it\n")

  class NoSuchBlock(block: Class<*>) : UbmException("No Such block as $block\n")

  /**
   * The three repository errors put only the repository's runtime class name in the message, not
   * its state or type arguments.
   */
  class NotGettableRepository(repo: Repo<*, *, *, *>) :
    UbmException("${repo.javaClass.name} is not a gettable repository.")

  class NotSettableRepository(repo: Repo<*, *, *, *>) :
    UbmException("${repo.javaClass.name} is not a settable repository.")

  class NotDeletableRepository(repo: Repo<*, *, *, *>) :
    UbmException("${repo.javaClass.name} is not a deletable repository.")

  /**
   * With the default empty cause, the message ends in a colon followed by a space.
   */
  class FailToGetDeviceInfo(info: String, cause: String = "") :
    UbmException("Fail to get device infoToSet -> $info : $cause")

  class FailToGetSavedInfo(info: String, cause: String = "") :
    UbmException("Fail to get device infoToSet -> $info : $cause")

  class UnauthenticatedUser : UbmException("This user is not authenticated.")

  /**
   * The url is embedded verbatim between the parentheses of UBMCALL in the message.
   */
  class UndefinedUbmcall(url: String) :
    UbmException("UBMCALL($url) is undefined in app.\n")

  class WrongFormatParameterUbmcall(url: String) :
    UbmException("UBMCALL($url) parameter format is incorrect.\n")

  class FailToRsaEncrypt(reason: String = ""):
    UbmException("Fail to RSA encrypt. $reason\n")

  class FailToDecryptSecureKeypad :
    UbmException("Fail to decrypt secure keypad.\n")

  class NoActivityInitialized:
    UbmException("Activity has not initialized before.")

  class NotNfcformat: UbmException("The intent data is not a correct NFC data format.")

  class SystemNotSupport(reason: String): UbmException("System does not support. $reason")

  class NotActivityContext: UbmException("Context must be an activity for this.")
}
