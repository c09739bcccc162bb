/*
 * Hands out increasing integer ids, one per call, under a shared lock.
 */
package com.melrolin.dbapi;

class Lock_manager 
{
   private static int[] id_lock = new int[1];
   private static int id_pool;

   public static int new_id() 
	{
      synchronized(id_lock) 
		{
         return id_pool++;
      }
   }
}
