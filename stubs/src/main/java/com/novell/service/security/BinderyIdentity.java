// Stand-in for Novell NJCL com.novell.service.security.BinderyIdentity: a user identity of the
// [BINDERY] domain.
package com.novell.service.security;

import com.novell.java.security.Identity;
import com.novell.java.security.IdentityScope;

public class BinderyIdentity extends Identity
{
	public BinderyIdentity(String name)
	{
		super(name, null);
	}

	public BinderyIdentity(String name, IdentityScope scope)
	{
		super(name, scope);
	}
}
