// Stand-in for Android-PickerView's (com.bigkoo.pickerview) item interface, written from the
// app's callers: bean.JsonBean, a first-column picker item, implements it.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    /** The text the picker shows for this item. */
    String getPickerViewText();
}
