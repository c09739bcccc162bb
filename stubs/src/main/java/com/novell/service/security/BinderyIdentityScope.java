// Stand-in for Novell NJCL com.novell.service.security.BinderyIdentityScope: the [BINDERY] domain
// or the bindery server, as a scope of identities.
package com.novell.service.security;

import com.novell.java.security.IdentityScope;

public class BinderyIdentityScope extends IdentityScope
{
	public static String ADMINISTRATIVE_DOMAIN_NAME = "[BINDERY]";

	public BinderyIdentityScope(String name, IdentityScope scope)
	{
		super(name, scope);
	}
}
