/*
 * Adapts an AccessibilityHost to Android's AccessibilityNodeProvider: node creation and focus
 * lookup ask the host for a wrapper and unwrap its info, while extra-data and action requests pass
 * straight to the host.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class ComposeAccessibilityNodeProvider extends AccessibilityNodeProvider
{
	public final AccessibilityHost host;

	public ComposeAccessibilityNodeProvider(AccessibilityHost devirtualizedHost)
	{
		this.host = devirtualizedHost;
	}

	@Override
	public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId)
	{
		AccessibilityNodeWrapper node = this.host.createNodeInfo(virtualViewId);
		// A null wrapper from the host becomes a null node for that id.
		if(node == null)
		{
			return null;
		}
		return node.info;
	}

	public List findAccessibilityNodeInfosByText(String paramString, int paramInt)
	{
		// Text search is not handed to the host; it returns null instead of a list.
		return null;
	}

	@Override
	public AccessibilityNodeInfo findFocus(int focusType)
	{
		// The focusType argument is not passed on, so every focus type gets the same node.
		AccessibilityNodeWrapper focusNode = host.findFocusedNode();
		if(focusNode == null)
		{
			return null;
		}
		return focusNode.info;
	}

	@Override
	public void addExtraDataToAccessibilityNodeInfo(int virtualViewId,
													AccessibilityNodeInfo info, String extraDataKey, Bundle arguments)
	{
		// The host receives the info the framework supplied inside a new wrapper, not the raw
		// object.
		AccessibilityNodeWrapper node = new AccessibilityNodeWrapper(info);
		host.addExtraDataToNode(virtualViewId, node, extraDataKey, arguments);
	}

	@Override
	public boolean performAction(int virtualViewId, int action, Bundle arguments)
	{
		return host.performNodeAction(virtualViewId, action, arguments);
	}
}
