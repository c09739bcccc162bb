package com.melrolin.dbapi;

import static org.junit.Assert.assertEquals;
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
}
