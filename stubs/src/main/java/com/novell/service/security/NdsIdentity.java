// Stand-in for Novell NJCL com.novell.service.security.NdsIdentity: a user identity of the
// [NDS] domain.
package com.novell.service.security;

import com.novell.java.security.Identity;
import com.novell.java.security.IdentityScope;

public class NdsIdentity extends Identity
{
	public NdsIdentity(String name)
	{
		super(name, null);
	}

	public NdsIdentity(String name, IdentityScope scope)
	{
		super(name, scope);
	}
}
