/*
 * Checks LoginPI against the tree in stubs/acme.ndstree, first in process, where a good login
 * leaves getLastError null and a refused one leaves the naming exception's text. Then it runs
 * LoginPI as a separate JVM, whose exit status reports whether the login worked.
 */
package com.melrolin.dbapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import org.junit.Test;

public class LoginPITest {
	@Test public void loginAcceptsAUserOfTheTreeAndRefusesAnother() {
		System.setProperty("nds.standin.file", new File("stubs/acme.ndstree").getPath());
		LoginPI ok = new LoginPI();
		ok.Login(new String[] {"[NDS]", "ACME", "Org", "admin", "secret"});
		assertNull(ok.getLastError());
		LoginPI bad = new LoginPI();
		bad.Login(new String[] {"[NDS]", "ACME", "Org", "nobody", "secret"});
		assertEquals("javax.naming.NameNotFoundException: Object nobody.Org not found in tree ACME", bad.getLastError());
	}

	// the login tool's exit status tells its caller whether the login worked
	@Test public void theToolExitsWithAFailureStatusOnlyWhenRefused() throws Exception {
		assertEquals(0, run("admin"));
		assertNotEquals(0, run("nobody"));
	}

	/**
	 * Starts a child java with this test's class path and passes the tree file as a -D option,
	 * since properties set in this JVM do not reach the child; waitFor returns the child's exit
	 * code.
	 */
	static int run(String user) throws Exception {
		return new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
			"-Dnds.standin.file=stubs/acme.ndstree", "com.melrolin.dbapi.LoginPI", "[NDS]", "ACME", "Org", user, "secret").start().waitFor();
	}
}
