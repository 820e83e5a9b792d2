/*
 * Pairs an integer code with a message that, by overriding Throwable's nullable one, is never
 * null.
 */
package com.tortaza.easybangumi4.ui.share

class IllegalResponseException(
  val code: Int,
  public override val message: String,
) : Exception()
