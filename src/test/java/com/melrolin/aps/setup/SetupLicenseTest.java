/*
 * Checks that Setup's is_license_valid command rejects a directory whose only zone.lic holds
 * invalid text, writing error 10 with the directory path to the output file.
 */
package com.melrolin.aps.setup;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SetupLicenseTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test public void isLicenseValidRefusesADirectoryWithoutLicence() throws Exception {
		File dir = tmp.newFolder("diskette");
		Files.write(new File(dir, "zone.lic").toPath(), "not a licence".getBytes());
		File out = new File(tmp.getRoot(), "out.ini");
		Setup.main(new String[] {"is_license_valid", dir.getPath(), out.getPath()});
		// The expected message ends with a path separator after the directory.
		assertEquals("[InstallStatus]\nErrorNumber=10\nErrorMessage=No valid license files found in "
			+ dir.getPath() + File.separator, new String(Files.readAllBytes(out.toPath())));
	}
}
