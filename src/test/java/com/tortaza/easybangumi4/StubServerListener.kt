package com.tortaza.easybangumi4

import org.junit.runner.Description
import org.junit.runner.Result
import org.junit.runner.notification.RunListener
import stubserver.StubServer

/** Starts the stand-in server (stubs/) once for the test JVM; surefire points the app's URLs at it. */
class StubServerListener : RunListener() {
    private val server = StubServer()

    override fun testRunStarted(description: Description?) = server.start()

    override fun testRunFinished(result: Result?) = server.stop()
}
