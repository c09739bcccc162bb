// Stand-in for Novell NJCL com.novell.java.security.Identity: a named identity inside a scope
// (e.g. a user inside its NDS contexts and tree), handed to Authenticator.login.
package com.novell.java.security;

import java.io.Serializable;

public class Identity implements Serializable
{
	private String name;
	private IdentityScope scope;

	public Identity(String name, IdentityScope scope)
	{
		this.name = name;
		this.scope = scope;
	}

	public String getName()
	{
		return name;
	}

	public IdentityScope getScope()
	{
		return scope;
	}
}
