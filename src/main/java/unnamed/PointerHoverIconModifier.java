/*
 * Reacts to main-pass pointer events by type: type 4 marks a restore as pending and tries to set
 * an icon, and type 5 restores. Cancel and reset also restore. Icons are set through an icon
 * service read from a composition local and IconSetter, and ancestor or descendant searches run
 * through MailTheme traversal helpers with visitors that report back through holder objects.
 */
package unnamed;

/**
 * Applies a pointer icon when the pointer enters this node and restores the
 * icon of an enclosing node (or the default icon) when it leaves.
 */
public final class PointerHoverIconModifier extends NodeBase implements TraversableElement, PointerHandler, LocalConsumer
{
	/**
	 * Set when an icon is applied; restoreIcon acts only while it is true and clears it first, so
	 * repeated leave, cancel or reset calls restore once.
	 */
	public boolean iconRestorePending;

	@Override
	public final void onPointerCancel()
	{
		restoreIcon();
	}

	@Override
	public final void onPointerEvent(PointerEventData pointerEvent, PointerPass pass, long bounds)
	{
		// Events on other passes are ignored.
		if(pass == PointerPass.Main)
		{
			switch(pointerEvent.type)
			{
				case 4:
				{
					iconRestorePending = true;
					tryApplyIcon();
					break;
				}
				case 5:
				{
					restoreIcon();
					break;
				}
			}
		}
	}

	public final void applyParentHoverIcon()
	{
		CursorIcon defaultIcon = m90.p;
		ValueHolder ref = new ValueHolder();
		MailTheme.traverseAncestors(this, new ParentIconVisitor(ref));
		PointerHoverIconModifier parentNode = (PointerHoverIconModifier) ref.value;
		// Without an icon service, nothing is set.
		IconService view = (IconService) ObjectsUtil.currentValueOf(this, Composables.iconServiceLocal);
		if(view != null)
		{
			// The service is cast to ViewIconService, so any other implementation throws
			// ClassCastException.
			ViewIconService wrapped = (ViewIconService) view;
			IconSetter.instance.setIcon(wrapped.view, defaultIcon);
		}
	}

	public final void tryApplyIcon()
	{
		BooleanHolder flag = new BooleanHolder();
		// The flag starts true; the icon is applied only if the descendant traversal leaves it
		// true.
		flag.value = true;
		MailTheme.traverseDescendants(this, new FlagVisitorLambda(flag, 2));
		if(flag.value) applyParentHoverIcon();
	}

	public final void restoreIcon()
	{
		if(iconRestorePending)
		{
			iconRestorePending = false;
			// A detached node skips the restore but still clears the pending flag.
			if(attached)
			{
				ValueHolder ref = new ValueHolder();
				MailTheme.traverseAncestors(this, new HoverParentVisitor(ref, 0));
				PointerHoverIconModifier parentNode = (PointerHoverIconModifier) ref.value;
				// An ancestor found by the visitor re-applies its icon; otherwise the default
				// cursor is set.
				if(parentNode != null) parentNode.applyParentHoverIcon();
				else
				{
					IconService view = (IconService) ObjectsUtil.currentValueOf(this, Composables.iconServiceLocal);
					if(view != null)
					{
						ViewIconService wrapped = (ViewIconService) view;
						CursorIcon icon = ModifierChain.defaultCursor;
						IconSetter.instance.setIcon(wrapped.view, icon);
					}
				}
			}
		}
	}

	@Override
	public final void onPointerReset()
	{
		restoreIcon();
	}

	@Override
	public final Object getInspectorName()
	{
		return "androidx.compose.ui.input.pointer.PointerHoverIcon";
	}
}
