/*
 * Checks the pure rules behind connecting and appearance: UrlValidator's local-only http and
 * origin extraction, DeepLink parsing, PwaRuntimeConfig's JSON and hex colours, PwaConfigStore's
 * origin-then-default lookup and the bounded RecentUrls list. Robolectric supplies the application
 * context that the store and the recent list are built on. Loops pass each case as the assertion
 * message so a failure names it.
 */
package com.lorvono.pwapreview

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules that the connect and appearance jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun `plain http only to local hosts, and origins`() {
        // Loopback covers all of 127/8; site-local covers 10/8, 172.16/12 and 192.168/16;
        // link-local covers 169.254/16; the bracketed ::1 is loopback.
        for (host in listOf(
            "localhost", "devbox.local", "127.0.0.1", "127.8.9.10", "[::1]", "10.0.0.1",
            "172.16.0.1", "172.31.255.255", "192.168.1.20", "169.254.3.4",
        )) {
            assertEquals(host, UrlCheck.Ok("http://$host:8080/"), UrlValidator.check("http://$host:8080/"))
        }
        // Hosts just outside each private range are public, .local must end the host, and the IPv6
        // documentation prefix is neither loopback nor site- or link-local.
        for (host in listOf("example.com", "local.example.com", "172.32.0.1", "192.169.0.1", "8.8.8.8", "[2001:db8::1]")) {
            assertEquals(host, UrlCheck.Rejected(R.string.err_public_http), UrlValidator.check("http://$host/"))
        }
        assertEquals(UrlCheck.Ok("https://example.com/app"), UrlValidator.check(" HTTPS://example.com/app "))
        assertEquals(UrlCheck.Ok("http://localhost:3000/app"), UrlValidator.check("localhost:3000/app"))
        // javascript: has no port after its colon, so it counts as a scheme and is refused.
        assertEquals(UrlCheck.Rejected(R.string.err_scheme), UrlValidator.check("javascript:alert(1)"))

        // The origin drops path and query and lower-cases the host; with no port in the URL none
        // is added.
        assertEquals("http://localhost:3000", UrlValidator.originOf("http://LocalHost:3000/app?x=1"))
        assertEquals("https://example.com", UrlValidator.originOf("https://example.com/a/b"))
        for (none in listOf("", "ftp://example.com/", "http:///app", "not a url")) {
            assertNull(none, UrlValidator.originOf(none))
        }
    }

    @Test
    fun `link parameters are checked strictly`() {
        val base = "pwapreview://connect?url=http://localhost:3000"
        for ((link, message) in listOf(
            "pwapreview://open?url=http://localhost:3000" to R.string.err_link_unknown_command,
            "pwapreview://connect?display=fullscreen" to R.string.err_link_missing_url,
            "pwapreview://connect?url=http://example.com" to R.string.err_public_http,
            "$base&bg=blue" to R.string.err_link_bad_param,
            "$base&display=minimal-ui" to R.string.err_link_bad_param,
            "$base&statusbar=grey" to R.string.err_link_bad_param,
            "$base&orientation=system" to R.string.err_link_bad_param,
        )) {
            assertEquals(link, LinkCheck.Rejected(message), DeepLink.parse(link))
        }
        // Command, scheme and enum values match case-insensitively, auto maps to SYSTEM and
        // unknown parameters such as extra are ignored, while system itself is refused.
        assertEquals(
            LinkCheck.Ok(ConnectRequest("http://localhost:3000", DisplayMode.STANDALONE, null, StatusBarIcons.DARK, ScreenOrientation.SYSTEM)),
            DeepLink.parse("PWAPREVIEW://Connect?url=http://localhost:3000&display=Standalone&statusbar=DARK&orientation=AUTO&extra=1"),
        )
        // Bare input is taken as a connect request, with the URL normalized and the other fields
        // at ConnectRequest's defaults.
        assertEquals(LinkCheck.Ok(ConnectRequest("http://192.168.1.20:5173")), DeepLink.parse(" 192.168.1.20:5173 "))
    }

    @Test
    fun `config round-trips through JSON and colours parse in three forms`() {
        val config = PwaRuntimeConfig(DisplayMode.FULLSCREEN, "#336699", StatusBarIcons.LIGHT, ScreenOrientation.PORTRAIT)
        assertEquals(config, PwaRuntimeConfig.fromJson(config.toJson()))
        assertEquals(PwaRuntimeConfig(), PwaRuntimeConfig.fromJson(PwaRuntimeConfig().toJson()))
        // Malformed JSON yields the default config instead of failing.
        assertEquals(PwaRuntimeConfig(), PwaRuntimeConfig.fromJson("{broken"))

        // Three digits double each nibble, so f0a becomes ff00aa with full alpha; eight digits
        // keep their leading alpha byte, 80 here.
        assertEquals(0xFFFF00AA.toInt(), PwaRuntimeConfig.parseHexColor("#f0a"))
        assertEquals(0xFF336699.toInt(), PwaRuntimeConfig.parseHexColor("336699"))
        assertEquals(0x80336699.toInt(), PwaRuntimeConfig.parseHexColor("#80336699"))
        for (bad in listOf(null, "", "#", "#12", "#12345", "#ggg", "#-12345")) {
            assertNull(bad, PwaRuntimeConfig.parseHexColor(bad))
        }
    }

    @Test
    fun `store reads the origin's config, then the default`() {
        val store = PwaConfigStore(app)
        val fallback = PwaRuntimeConfig(orientation = ScreenOrientation.LANDSCAPE)
        // Saving under a null URL sets the default that origins without their own entry fall back
        // to.
        store.save(null, fallback)
        store.save("http://localhost:3000/a", PwaRuntimeConfig(DisplayMode.FULLSCREEN))
        assertEquals(PwaRuntimeConfig(DisplayMode.FULLSCREEN), store.forUrl("http://localhost:3000/b"))
        assertEquals(fallback, store.forUrl("http://localhost:4000/"))

        // With no appearance overrides, port 4000 reads whatever default is in force, here the
        // reset one.
        store.applyOverrides(ConnectRequest("http://localhost:4000/"))
        store.save(null, PwaRuntimeConfig())
        assertEquals(PwaRuntimeConfig(), store.forUrl("http://localhost:4000/"))
        // Once an override is stored the origin keeps its own entry, so restoring the landscape
        // default does not reach port 5000.
        store.applyOverrides(ConnectRequest("http://localhost:5000/", backgroundColor = "#fff"))
        store.save(null, fallback)
        assertEquals(PwaRuntimeConfig(backgroundColor = "#fff"), store.forUrl("http://localhost:5000/"))
    }

    @Test
    fun `recent URLs keep five, newest first, without repeats`() {
        val recent = RecentUrls(app)
        // Six adds to the five-slot list drop port 1, and re-adding 3 moves it to the front
        // instead of repeating it, giving 3, 6, 5, 4, 2.
        for (port in 1..6) recent.add("http://localhost:$port")
        recent.add("http://localhost:3")
        assertEquals((listOf(3, 6, 5, 4, 2)).map { "http://localhost:$it" }, recent.list())
    }
}
