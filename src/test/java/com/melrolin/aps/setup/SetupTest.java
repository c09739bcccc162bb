/*
 * Runs Setup commands end to end on a copy of the seed tree file from stubs, kept in a temporary
 * folder. Before each test, seed copies the tree and points the nds.standin.file property at the
 * copy, so every command reads and writes that file. The run helper appends the output path as the
 * last argument and strips the status header from the result. Most tests first call install to
 * create PS1 under Org, then check both the command output and the tree file's text.
 */
package com.melrolin.aps.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.novell.service.nds.NdsOctetString;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each Setup command through Setup.main, and Uninstall, against a copy of the seed tree. */
public class SetupTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	File tree;

	@Before public void seed() throws Exception {
		tree = new File(tmp.getRoot(), "acme.ndstree");
		// A fresh copy for every test, so objects created by one test never reach another.
		Files.copy(new File("stubs/acme.ndstree").toPath(), tree.toPath(), StandardCopyOption.REPLACE_EXISTING);
		System.setProperty("nds.standin.file", tree.getPath());
	}

	/** Runs one command (the outfile is added last) and returns the outfile without its header. */
	String run(String... args) throws Exception {
		File out = new File(tmp.getRoot(), "out.ini");
		String[] a = new String[args.length + 1];
		System.arraycopy(args, 0, a, 0, args.length);
		a[args.length] = out.getPath();
		Setup.main(a);
		// String.replace removes every header line, leaving only the key=value lines to compare.
		return new String(Files.readAllBytes(out.toPath())).replace("[InstallStatus]\n", "");
	}

	String tree() throws Exception {
		return new String(Files.readAllBytes(tree.toPath()));
	}

	String install() throws Exception {
		// Always the same arguments, so a second call finds PS1.Org already there.
		return run("install_ps", "nds://ACME", "Org", "PS1", "127.0.0.1", "config", "1", "x");
	}

	@Test public void installPsThenGetPs() throws Exception {
		assertEquals("ErrorNumber=0\nErrorMessage=Installed Policy Server Successfully\nDN=OU=PS1,O=Org", install());
		// psTwApps must hold the hex of config/twapps.cfg, so the test depends on the working
		// directory containing that file.
		assertTrue(tree().contains("object: ConfigStreams.Parameters.PolicySystem.PS1.Org\n") && tree().contains("psTwApps = octet:" + NdsOctetString.hex(Files.readAllBytes(new File("config/twapps.cfg").toPath())) + "\n"));
		// get_ps takes the name QosService.PS1.Org, not the DN that install prints.
		assertEquals("PSAddr=127.0.0.1\nErrorNumber=0\nErrorMessage=Got Policy Info Successfully", run("get_ps", "nds://ACME", "QosService.PS1.Org"));
	}

	@Test public void installingTheSamePolicyServerTwiceGivesCode2() throws Exception {
		install();
		assertEquals("ErrorNumber=2\nErrorMessage=Policy Server Object PS1.Org already exists", install());
	}

	@Test public void unreachableTreeGivesCode1() throws Exception {
		// Only the error number and the start of the message are checked.
		assertTrue(run("schema_extended", "nds://NOSUCHTREE").startsWith("ErrorNumber=1\nErrorMessage=Failed to communicate"));
	}

	@Test public void schemaExtended() throws Exception {
		assertEquals("ErrorNumber=0\nErrorMessage=1.01", run("schema_extended", "nds://ACME"));
	}

	@Test public void upgradePsReplacesTheApplications() throws Exception {
		install();
		File dir = tmp.newFolder("new");
		Files.write(new File(dir, "twapps.cfg").toPath(), "[NativeApps]".getBytes());
		// The new directory holds only twapps.cfg, and its content is expected as the new psTwApps
		// octet value on the next line.
		assertEquals("ErrorNumber=0\nErrorMessage=Updated Policy Server Successfully", run("upgrade_ps", "nds://ACME", "QosService.PS1.Org", dir.getPath()));
		assertTrue(tree().contains("psTwApps = octet:5b4e6174697665417070735d\n"));
	}

	@Test public void configLdapGroup() throws Exception {
		assertEquals("ErrorNumber=0\nErrorMessage=Configured LDAP Group Successfully", run("config_ldap_group", "nds://ACME", "LDAP Group - SERVER1.Org"));
		assertTrue(tree().contains("LDAP Allow Clear Text Password = bool:TRUE"));
	}

	@Test public void installGetAndUninstallMonitor() throws Exception {
		install();
		assertEquals("ErrorNumber=0\nErrorMessage=Installed Monitor Successfully\nDN=OU=PS1,O=Org", run("install_monitor", "nds://ACME", "QosService.PS1.Org", "MON1", "127.0.0.2"));
		assertEquals("Monitor1=MON1\nIP1=127.0.0.2\nnMonitors=1\nErrorNumber=0\nErrorMessage=Got Monitors Successfully", run("get_monitors", "nds://ACME", "QosService.PS1.Org"));
		run("uninstall_monitor", "nds://ACME", "QosService.PS1.Org", "MON1");
		// After uninstall, only the count line is checked, and it must come first.
		assertTrue(run("get_monitors", "nds://ACME", "QosService.PS1.Org").startsWith("nMonitors=0\n"));
	}

	@Test public void getLdapServersAndServerAddr() throws Exception {
		assertEquals("Server1=127.0.0.1\nPort1=389\nServerName1=SERVER1\nnServers=1\nErrorNumber=0\nErrorMessage=Got LDAP Servers Successfully", run("get_ldap_servers", "nds://ACME", "LDAP Group - SERVER1.Org"));
		assertEquals("Server1=127.0.0.1\nnServers=1\nErrorNumber=0\nErrorMessage=Got Server Addresses Successfully", run("get_server_addr", "nds://ACME", "SERVER1.Org"));
	}

	@Test public void uninstallPsRemovesThePolicyServer() throws Exception {
		install();
		assertEquals("ErrorNumber=0\nErrorMessage=UnInstalled Policy Server Successfully", run("uninstall_ps", "nds://ACME", "PS1.Org"));
		assertFalse(tree().contains("PS1.Org"));
	}

	@Test public void licenceJobsOnAnEvaluationInstall() throws Exception {
		install();
		assertEquals("Eval=1\nErrorNumber=0\nErrorMessage=Got Licenses Successfully", run("get_license", "nds://ACME", "QosService.PS1.Org"));
		// The temporary root holds no license files, so set_license reports 11.
		assertEquals("ErrorNumber=11\nErrorMessage=Failed to retreive license from disk", run("set_license", "nds://ACME", "QosService.PS1.Org", tmp.getRoot().getPath()));
	}

	/** Uninstall as a user starts it: its own JVM (it exits), run in config/, needs a display. */
	@Test public void uninstallRemovesWhatInstallPsMadeAndTheSchema() throws Exception {
		install();
		// A separate JVM with the same java.home and class path; the tree file goes in by -D
		// because a child process doesn't see this JVM's system properties.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
			"-Dnds.standin.file=" + tree.getAbsolutePath(), "com.melrolin.aps.setup.Uninstall")
			.directory(new File("config")).inheritIO().start();
		// waitFor returns false if the process is still running after 60 seconds.
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, p.exitValue());
		String t = tree();
		// No PS1.Org service or policy object and no schema entries may remain.
		assertFalse(t.contains("QosService.PS1.Org") || t.contains("PolicySystem.PS1.Org") || t.contains(".classes") || t.contains(".attributes"));
		// Jcma.PS1.Org must remain, so Uninstall does not delete everything under PS1.Org.
		assertTrue(t.contains("object: Jcma.PS1.Org\n"));
	}
}
