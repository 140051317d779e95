/*
 * Shows a full-screen, title-less progress dialog built from a custom layout, and keeps it so it
 * can be dismissed later. Back cancels the dialog but a touch outside does not; cancelling routes
 * to onCancel, which dismisses it and shows a Request Cancelled toast.
 */
package com.elvenor.chittor.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.elvenor.chittor.R;

public class DialogHandler implements DialogInterface.OnCancelListener{
    /**
     * Holds only the dialog from the latest displayDialog call; dismissDialog acts on that one.
     */
    private Dialog progressDialog;
    private Context context;

    /**
     * Leaves context unset, while displayDialog and onCancel both use the context.
     */
    public DialogHandler(){

    }

    public DialogHandler(Context context){
        this.context = context;
    }

    /**
     * Does nothing before the first displayDialog; any error thrown by dismiss is printed and
     * swallowed.
     */
    public void dismissDialog(){
        if(progressDialog != null){
            try {
                progressDialog.dismiss();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public Dialog displayDialog(String message){
        try {
            progressDialog = new Dialog(context, android.R.style.Theme_Black);
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.custom_view_progress_bar, null);
            // Both feature requests come before setContentView, since Android rejects
            // window-feature requests once content has been set.
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            progressDialog.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
            progressDialog.setCancelable(true);
            progressDialog.setContentView(layout);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(this);
            progressDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return progressDialog;
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        try{
            dismissDialog();
            Toast.makeText(context, "Request Cancelled", Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
