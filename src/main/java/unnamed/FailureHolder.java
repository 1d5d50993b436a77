/*
 * Holds a Throwable together with a handled flag stored as a volatile int, and computes that
 * field's memory offset once so code using the Unsafe instance can update it directly.
 */
package unnamed;

public class FailureHolder
{
	public final Throwable cause;
	private volatile int _handled$volatile;
	public static final long handledOffset;

	public FailureHolder(Throwable th, boolean handled)
	{
		this.cause = th;
		// true is stored as 1 and false as 0.
		this._handled$volatile = handled ? 1 : 0;
	}

	public final String toString()
	{
		return getClass().getSimpleName() + '[' + this.cause + ']';
	}

	static
	{
		try
		{
			// A failed field lookup is rethrown unchecked and aborts class initialisation.
			handledOffset = UnsafeAccess.unsafe.objectFieldOffset(FailureHolder.class.getDeclaredField("_handled$volatile"));
		}
		catch(Throwable e)
		{
			throw rethrow(e);
		}
	}

	// Rethrows any throwable without having to declare it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
