// Stand-in for Novell NJCL com.novell.service.security.NdsIdentityScope: the [NDS] domain or
// an NDS tree or context, as a scope of identities.
package com.novell.service.security;

import com.novell.java.security.IdentityScope;

public class NdsIdentityScope extends IdentityScope
{
	public static String ADMINISTRATIVE_DOMAIN_NAME = "[NDS]";

	public NdsIdentityScope(String name, IdentityScope scope)
	{
		super(name, scope);
	}
}
