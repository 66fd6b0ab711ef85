/*
 * Wraps the popup_task_receive_list_taskback_option layout: a ConstraintLayout root holding a
 * CardView, a LinearLayout list container, three option TextViews and a top ConstraintLayout.
 * inflate builds the tree unattached, adds it to the parent on request, and passes the root to
 * bind. bind looks up the six children in a fixed order and nests each lookup inside the previous
 * one's success check, so it builds the binding only when all six are present. The first missing
 * child stops the chain and is named in a NullPointerException.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class PopupTaskReceiveListTaskbackOptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under the app's R.id.cardView; it is the first child bind checks.
     */
    @NonNull
    public final CardView cardView;

    /**
     * Found under R.id.layoutList; as the LinearLayout grouping the option rows, it is the second
     * child checked.
     */
    @NonNull
    public final LinearLayout layoutList;

    /**
     * Bound to R.id.popup_task_receive_all, the first of the three option TextViews that bind
     * looks up.
     */
    @NonNull
    public final TextView popupTaskReceiveAll;

    /**
     * Bound to R.id.popup_task_receive_already_take_back, the second option TextView that bind
     * looks up.
     */
    @NonNull
    public final TextView popupTaskReceiveAlreadyTakeBack;

    /**
     * Bound to R.id.popup_task_receive_can_take_back, the last of the three option TextViews.
     */
    @NonNull
    public final TextView popupTaskReceiveCanTakeBack;

    /**
     * This is the only child whose id comes from com.lxj.xpopup.R and not from the app's R class;
     * it is checked last.
     */
    @NonNull
    public final ConstraintLayout top;

    private PopupTaskReceiveListTaskbackOptionBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull CardView cardView,
                                                      @NonNull LinearLayout layoutList,
                                                      @NonNull TextView popupTaskReceiveAll,
                                                      @NonNull TextView popupTaskReceiveAlreadyTakeBack,
                                                      @NonNull TextView popupTaskReceiveCanTakeBack,
                                                      @NonNull ConstraintLayout top) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.layoutList = layoutList;
        this.popupTaskReceiveAll = popupTaskReceiveAll;
        this.popupTaskReceiveAlreadyTakeBack = popupTaskReceiveAlreadyTakeBack;
        this.popupTaskReceiveCanTakeBack = popupTaskReceiveCanTakeBack;
        this.top = top;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupTaskReceiveListTaskbackOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has default layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupTaskReceiveListTaskbackOptionBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent,
                                                                    boolean attachToParent) {
        // attachToRoot is false even when a parent exists; the parent is used only for layout
        // params.
        View root = inflater.inflate(R.layout.popup_task_receive_list_taskback_option, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupTaskReceiveListTaskbackOptionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // Lookup order is cardView, layoutList, all, already_take_back, can_take_back, top.
            // For example, if the first two are found but popup_task_receive_all is missing, id
            // holds R.id.popup_task_receive_all and the later three are never looked up.
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView != null) {
                id = R.id.layoutList;
                LinearLayout layoutList = ViewBindings.findChildViewById(rootView, id);
                if (layoutList != null) {
                    id = R.id.popup_task_receive_all;
                    TextView popupTaskReceiveAll = ViewBindings.findChildViewById(rootView, id);
                    if (popupTaskReceiveAll != null) {
                        id = R.id.popup_task_receive_already_take_back;
                        TextView popupTaskReceiveAlreadyTakeBack = ViewBindings.findChildViewById(rootView, id);
                        if (popupTaskReceiveAlreadyTakeBack != null) {
                            id = R.id.popup_task_receive_can_take_back;
                            TextView popupTaskReceiveCanTakeBack = ViewBindings.findChildViewById(rootView, id);
                            if (popupTaskReceiveCanTakeBack != null) {
                                // Switches to the library R class for this one id, so the layout
                                // must declare it under that name.
                                id = com.lxj.xpopup.R.id.top;
                                ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
                                if (top != null) {
                                    // The cast assumes the root element is a ConstraintLayout; the
                                    // arguments follow the constructor's parameter order.
                                    return new PopupTaskReceiveListTaskbackOptionBinding((ConstraintLayout) rootView,
                                            cardView, layoutList, popupTaskReceiveAll, popupTaskReceiveAlreadyTakeBack,
                                            popupTaskReceiveCanTakeBack, top);
                                }
                            }
                        }
                    }
                }
            }
            // Any null lookup ends up here and exits the block so that the exception below is
            // thrown.
            break missingId;
        }
        // getResourceName renders the failing id as package:type/name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
