// Stand-in for Novell NJCL com.novell.service.security.BinderyPasswordIdentity: a [BINDERY] user
// identity that signs in with a password.
package com.novell.service.security;

import com.novell.java.security.IdentityScope;

public class BinderyPasswordIdentity extends BinderyIdentity
{
	private Password password;

	public BinderyPasswordIdentity(String name, IdentityScope scope)
	{
		super(name, scope);
	}

	public void setPassword(Password password)
	{
		this.password = password;
	}
}
