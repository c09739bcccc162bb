// Stand-in for Novell NJCL com.novell.java.security.Authenticator: signs an identity in. An NDS
// identity ([NDS] > tree > contexts > user) is accepted when its user object exists in the tree
// (read through the NDS JNDI provider, i.e. the stand-in tree file) and refused otherwise; the
// password is not checked. No bindery server exists here, so Bindery sign-ins are refused.
package com.novell.java.security;

import java.util.Hashtable;
import java.util.Vector;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

public class Authenticator
{
	public static void login(Identity ident) throws NamingException
	{
		Vector scopes = new Vector();
		for (IdentityScope s = ident.getScope(); s != null; s = s.getScope())
			scopes.insertElementAt(s.getName(), 0);
		if (scopes.size() < 2 || !"[NDS]".equalsIgnoreCase((String)scopes.elementAt(0)))
			throw new NamingException("No bindery server available for " + ident.getName());
		String dn = ident.getName();
		for (int i = scopes.size() - 1; i >= 2; i--)
			dn = dn + "." + scopes.elementAt(i);
		String tree = (String)scopes.elementAt(1);
		Hashtable env = new Hashtable();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.novell.service.nds.naming.NdsInitialContextFactory");
		env.put(Context.PROVIDER_URL, tree.indexOf("://") < 0 ? "nds://" + tree : tree);
		DirContext ctx = new InitialDirContext(env);
		try
		{
			ctx.lookup(dn);
		}
		finally
		{
			ctx.close();
		}
	}
}
