package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the layout bindings that hold views only: no variables and no observed fields, so
 * there is nothing to set or to watch.
 */
public abstract class StaticBinding extends ViewDataBinding {
    public StaticBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * There is nothing to bind, since every view is set in the constructor.
     */
    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // This is never pending, so executePendingBindings has nothing to run.
        return false;
    }

    @Override
    public void invalidateAll() {
        // Only schedules a pass, which executeBindings leaves empty.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False tells data binding that no variable with this id exists here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
