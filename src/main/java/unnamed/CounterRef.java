/*
 * Adjusts a counter on one of two target types chosen by kind: kind 0 changes field z of a p10,
 * and any other kind changes count on a CounterState, so a target of the wrong type throws
 * ClassCastException.
 */
package unnamed;

public final class CounterRef
{
	public final int kind;
	public final Object target;

	public CounterRef(int num, Object p2)
	{
		this.kind = num;
		this.target = p2;
	}

	public final void increment()
	{
		switch(kind)
		{
			case 0:
			{
				((p10)target).z++;
				break;
			}
			default:
			{
				((CounterState)target).count++;
				break;
			}
		}
	}

	public final void decrement()
	{
		switch(kind)
		{
			case 0:
			{
				((p10)target).z--;
				break;
			}
			default:
			{
				((CounterState)target).count--;
				break;
			}
		}
	}
}
