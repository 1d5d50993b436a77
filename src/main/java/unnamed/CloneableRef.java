/*
 * Exposes the target inherited from RefBase and implements clone by delegating to copy.
 */
package unnamed;

public final class CloneableRef extends RefBase implements RefProvider
{
	@Override
	public final RefTarget getTarget()
	{
		return target;
	}

	public Object clone()
	{
		return copy();
	}

	public CloneableRef(RefTarget ref)
	{
		super(ref);
	}
}
