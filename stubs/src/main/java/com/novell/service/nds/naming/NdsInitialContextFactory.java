// Stand-in for the Novell NDS JNDI provider (com.novell.service.nds.naming.NdsInitialContextFactory):
// opens the tree named by the provider URL (nds://TREE, nds://TREE/<dotted base> or TREE) in the
// tree file given by the system property nds.standin.file. A missing file or one that
// holds another tree gives CommunicationException, as an unreachable tree does.
package com.novell.service.nds.naming;

import java.io.File;
import java.util.Hashtable;
import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

public class NdsInitialContextFactory implements InitialContextFactory
{
	public Context getInitialContext(Hashtable env) throws NamingException
	{
		String path = System.getProperty("nds.standin.file");
		if (path == null)
			throw new CommunicationException("No directory tree file: set -Dnds.standin.file=<tree file>");
		// Only the provider URL and typelessNames are read from env; the JNDI sign-in keys
		// Context.SECURITY_PRINCIPAL and SECURITY_CREDENTIALS are ignored, so no credentials are
		// checked.
		String url = String.valueOf(env.get(Context.PROVIDER_URL));
		if (url.toLowerCase().startsWith("nds://"))
			url = url.substring(6);
		String tree = url.indexOf('/') < 0 ? url : url.substring(0, url.indexOf('/'));
		String base = url.indexOf('/') < 0 ? "" : url.substring(url.indexOf('/') + 1);
		if (tree.trim().length() == 0)
			throw new CommunicationException("No tree named in provider URL " + env.get(Context.PROVIDER_URL));
		NdsStore.open(new File(path), tree.trim());
		Object typeless = env.get("com.novell.service.nds.naming.typelessNames");
		NdsDirContext root = new NdsDirContext(new File(path), tree.trim(), "", false,
			!Boolean.FALSE.equals(typeless) && !"false".equalsIgnoreCase(String.valueOf(typeless)));
		return base.length() == 0 ? root : (Context)root.lookup(base);
	}
}
