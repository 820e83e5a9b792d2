/*
 * Ties the server's life to the JUnit run: it starts before the first test and stops after the
 * last.
 */
package com.tortaza.easybangumi4

import java.net.URI
import org.junit.runner.Description
import org.junit.runner.Result
import org.junit.runner.notification.RunListener
import stubserver.StubServer

/** Starts the stand-in server (stubs/) once for the test JVM, on the port surefire points the app's URLs at. */
class StubServerListener : RunListener() {
    /**
     * The port is taken from the easybangumi.base_url property, falling back to 18330.
     */
    private val server = StubServer(URI(System.getProperty("easybangumi.base_url", "http://127.0.0.1:18330")).port)

    override fun testRunStarted(description: Description?) = server.start()

    override fun testRunFinished(result: Result?) = server.stop()
}
