package com.zalrotix.address_picker.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Interface for wheel adapter
 */
public interface WheelViewAdapter {
	/**
	 * Gets items count
	 *
	 * @return the count of wheel items
	 */
	public int getItemsCount();

	/**
	 * Gets a wheel item by index.
	 *
	 * @param index the item index
	 * @param cachedView the old view
	 * @param parent the parent
	 * @return the wheel item view or null
	 */
	public View getItem(int index, View cachedView, ViewGroup parent);

	/**
	 * Gets a view that will be shown before the first and after the last items.
	 *
	 * @param cachedView the old view
	 * @param parent the parent
	 * @return the empty item view or null if you don't want to add spaces
	 */
	public View getEmptyItem(View cachedView, ViewGroup parent);

	/**
	 * Register an observer that is called when adapter data is changed.
	 *
	 * @param observer the observer to be registered
	 */
	public void registerDataSetObserver(DataSetObserver observer);

	/**
	 * Unregister an observer that is called when adapter data is changed.
	 *
	 * @param observer the observer to be unregistered
	 */
	public void unregisterDataSetObserver(DataSetObserver observer);
}
