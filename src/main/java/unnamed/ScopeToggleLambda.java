/*
 * Runs as a coroutine body with two arguments: invoke builds a fresh instance for the given
 * continuation through m and runs its o step with a unit value. Starting records a StartEvent on
 * the owner, and ending wraps that stored event in an EndEvent and clears it. Each emission
 * launches an EmitEventLambda on the owner's scope only when an event sink exists.
 */
package unnamed;

// Index 0 starts an event on the owner, any other index ends the active one.
public final class ScopeToggleLambda extends jn2 implements Callback2
{
	public final int index;
	public final CoroutineOwner owner;

	@Override
	public final Object invoke(Object value, Object value2)
	{
		switch(this.index)
		{
			case 0:
			{
				o50 scope = (o50) value;
				a40 cont = (a40) value2;
				ox2 unit = ox2.a;
				((ScopeToggleLambda) m(cont, scope)).o(unit);
				return unit;
			}
			default:
			{
				o50 scope = (o50) value;
				a40 cont = (a40) value2;
				ox2 unit = ox2.a;
				((ScopeToggleLambda) m(cont, scope)).o(unit);
				return unit;
			}
		}
	}

	public final a40 m(a40 continuation, Object obj)
	{
		switch(index)
		{
			case 0: return new ScopeToggleLambda(owner, continuation, 0);
			// Any index other than 0 produces an instance with index 1.
			default: return new ScopeToggleLambda(owner, continuation, 1);
		}
	}

	public final Object o(Object obj)
	{
		switch(index)
		{
			case 0:
			{
				ox2 unit = ox2.a;
				MailTheme.throwOnFailure(obj);
				// A start while an event is already active does nothing, so repeated starts keep
				// one event.
				if(owner.activeEvent == null)
				{
					StartEvent event = new StartEvent();
					EventSink sink = owner.eventSink;
					if(sink != null) cy.N(owner.getScope(), null, null, new EmitEventLambda(sink, event, null, 0), 3);
					// activeEvent is set even when there is no sink, so a later end still clears
					// it.
					owner.activeEvent = event;
				}
				return unit;
			}
			default:
			{
				ox2 unit = ox2.a;
				MailTheme.throwOnFailure(obj);
				StartEvent event = owner.activeEvent;
				// An end with no active event emits nothing and leaves the owner unchanged.
				if(event != null)
				{
					EndEvent endEvent = new EndEvent(event);
					EventSink sink = owner.eventSink;
					if(sink != null) cy.N(owner.getScope(), null, null, new EmitEventLambda(sink, endEvent, null, 1), 3);
					owner.activeEvent = null;
				}
				return unit;
			}
		}
	}

	public ScopeToggleLambda(CoroutineOwner p1, a40 p2, int num)
	{
		super(2, p2);
		this.index = num;
		this.owner = p1;
	}
}
