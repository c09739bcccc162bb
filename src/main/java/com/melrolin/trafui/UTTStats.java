/*
 * Turns counter readings into a scaled ratio chosen by op; an unknown op or a zero divisor gives
 * 0.
 */
package com.melrolin.trafui;

public class UTTStats
{
    public long CalculateCounterValues(int op, int Mult, long D1, int D2)
	    {
		    long L1 = 0;
		    long L2 = 0;

		    switch (op)
		        {
		        case /*VALUE*/0 :
		            L1 = D1;
		            L2 = 1;
		            break;
		        case /*PERSECOND*/2 :
		            L1 = (long)D1;
		            L2 = (long)D2;
		            break;
		        case /*PERCALL*/3 :
		            L1 = (long)D2;
		            L2 = (long)D1;
		            break;
		        }

		    // E.g. op 2, D1 500, D2 10, Mult 8 gives 4000/10 = 400.
		    if (Mult > 0)
		        L1 *= Mult;
		    if (L2 == 0)
		        return 0;
		    return L1/L2;
	    }    
}
