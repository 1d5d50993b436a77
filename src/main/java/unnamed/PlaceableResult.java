/*
 * Pairs a result with a placeable as a value object: equality and hashing use both fields, and A()
 * reports a property read from the placeable.
 */
package unnamed;

public final class PlaceableResult implements ew1
{
	public final mk1 result;
	public final v91 placeable;

	public PlaceableResult(mk1 result, v91 placeable)
	{
		this.result = result;
		this.placeable = placeable;
	}

	public final int hashCode()
	{
		// The hash is 31 times the result's hash plus the placeable's hash, and both fields must
		// be non-null or hashCode throws.
		return this.placeable.hashCode() + (this.result.hashCode() * 31);
	}

	public final boolean equals(Object other)
	{
		if(this != other)
		{
			if(other instanceof PlaceableResult)
			{
				final PlaceableResult result = (PlaceableResult) other;
				// Both fields must be equal, so pairs that share only a result are unequal.
				return this.result.equals(result.result) && this.placeable.equals(result.placeable);
			}
			return false;
		}
		return true;
	}

	public final String toString()
	{
		return "PlaceableResult(result=" + this.result + ", placeable=" + this.placeable + ")";
	}

	@Override
	public final boolean A()
	{
		return this.placeable.y0().G();
	}
}
