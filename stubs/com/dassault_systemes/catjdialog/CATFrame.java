// Stand-in for the ENOVIA LCA web server that hosts this tab (not its code): only what this project calls.
package com.dassault_systemes.catjdialog;

import java.util.List;
import java.util.Vector;

public class CATFrame extends CATDialog
{
    private final Vector<CATDialog> _components = new Vector<>();

    public CATFrame(CATDialog parent)
    {
        super(parent);
    }

    /** Places the component in this frame; the host renders the placed components in order. */
    public void setConstraints(CATDialog component, GC constraints)
    {
        if (!_components.contains(component))
            _components.add(component);
    }

    public List<CATDialog> getComponents()
    {
        return _components;
    }
}
