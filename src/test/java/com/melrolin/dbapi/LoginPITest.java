package com.melrolin.dbapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.Test;

public class LoginPITest {
	@Test public void loginAcceptsAUserOfTheTreeAndRefusesAnother() {
		System.setProperty("nds.standin.file", new File("stubs/acme.ndstree").getPath());
		LoginPI ok = new LoginPI();
		assertTrue(ok.Login(new String[] {"[NDS]", "ACME", "Org", "admin", "secret"}));
		assertNull(ok.getLastError());
		LoginPI bad = new LoginPI();
		assertFalse(bad.Login(new String[] {"[NDS]", "ACME", "Org", "nobody", "secret"}));
		// The error names the object as user.context, here nobody.Org, together with the tree
		// ACME.
		assertEquals("javax.naming.NameNotFoundException: Object nobody.Org not found in tree ACME", bad.getLastError());
	}

	// the directory connection signs the user in, and Authenticate checks an object's sign-in
	@Test public void theDirectoryRefusesAUserThatCannotSignIn() {
		System.setProperty("nds.standin.file", new File("stubs/acme.ndstree").getPath());
		assertFalse(new Ldap().ConnectToServer("nds://ACME", "nobody.Org", "secret"));
		Ldap dir = new Ldap();
		assertTrue(dir.ConnectToServer("nds://ACME", "admin.Org", "secret"));
		// Authenticate is called only after ConnectToServer has succeeded on the same object.
		assertTrue(dir.Authenticate("admin.Org", "secret"));
		assertFalse(dir.Authenticate("nobody.Org", "secret"));
	}

	// the login tool's exit status tells its caller whether the login worked
	@Test public void theToolExitsWithAFailureStatusOnlyWhenRefused() throws Exception {
		assertEquals(0, run("admin"));
		assertNotEquals(0, run("nobody"));
	}

	static int run(String user) throws Exception {
		// The child JVM does not inherit System.setProperty values, so the property is passed
		// again with -D, while java.home and the class path are reused; waitFor returns the
		// child's exit status.
		return new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
			"-Dnds.standin.file=stubs/acme.ndstree", "com.melrolin.dbapi.LoginPI", "[NDS]", "ACME", "Org", user, "secret").start().waitFor();
	}
}
