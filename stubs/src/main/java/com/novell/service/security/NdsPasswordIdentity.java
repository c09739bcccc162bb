// Stand-in for Novell NJCL com.novell.service.security.NdsPasswordIdentity: a [NDS] user
// identity that signs in with a password.
package com.novell.service.security;

import com.novell.java.security.IdentityScope;

public class NdsPasswordIdentity extends NdsIdentity
{
	private Password password;

	public NdsPasswordIdentity(String name, IdentityScope scope)
	{
		super(name, scope);
	}

	public void setPassword(Password password)
	{
		this.password = password;
	}
}
