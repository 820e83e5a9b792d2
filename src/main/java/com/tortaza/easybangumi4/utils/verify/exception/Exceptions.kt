/*
 * Exception types for server checks. AbnormalResponseException carries the server's code and
 * message in ErrorDetail and uses that message as its own.
 */
package com.tortaza.easybangumi4.utils.verify.exception

data class ErrorDetail(val code: Int, val message: String)

/** The server answered with a code other than 1. */
class AbnormalResponseException(val errorDetail: ErrorDetail) : Exception(errorDetail.message)

class NoUpdateAvailableException : Exception("No update available")

/** The server answered with no body. */
class ServerNoRespondingException : Exception("Server is not responding")
