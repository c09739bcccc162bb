// Stand-in for Novell NJCL com.novell.service.security.Password: the password credential of an
// NDS or Bindery password identity.
package com.novell.service.security;

public class Password
{
	private String password;

	public Password(String password)
	{
		this.password = password;
	}
}
