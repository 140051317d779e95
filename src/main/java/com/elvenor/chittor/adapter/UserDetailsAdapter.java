/*
 * Shows user records in a RecyclerView, one row per element of the list passed in.
 * onCreateViewHolder inflates custom_user_details_view and wraps it in a MyViewHolder, whose
 * constructor binds ten TextView fields. onBindViewHolder casts the element at the position to
 * SearchResponseResult, applies the shared typeface and copies five of its values into the row.
 * The list, context and typeface are kept as given and never replaced.
 */
package com.elvenor.chittor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvenor.chittor.R;
import com.elvenor.chittor.util.SearchResponseResult;

import java.util.List;

public class UserDetailsAdapter extends RecyclerView.Adapter<UserDetailsAdapter.MyViewHolder> {


    /**
     * Raw list, so its contents are not checked here. Every element must be a SearchResponseResult
     * or binding its row throws ClassCastException. The list must not be null, since getItemCount
     * calls size on it.
     */
    private List userDetailsList;
    private Context context;
    private Typeface typefaceBodyText;

    public UserDetailsAdapter(Context context, Typeface typefaceBodyText, List userDetailsList) {
        this.context = context;
        this.userDetailsList = userDetailsList;
        this.typefaceBodyText = typefaceBodyText;
    }

    /**
     * Applies the constructor's typeface to all ten views, including the five SubTxt views that
     * onBindViewHolder never gives text.
     */
    private void setTypeFace(MyViewHolder holder) {
        holder.licenceNmbrTxt.setTypeface(this.typefaceBodyText);
        holder.vehicleNmbrTxt.setTypeface(this.typefaceBodyText);

        holder.mobileNmbrTxt.setTypeface(this.typefaceBodyText);
        holder.sloganReadStatusTxt.setTypeface(this.typefaceBodyText);


        holder.mobileNmbrSubTxt.setTypeface(this.typefaceBodyText);

        holder.vehicleNmbrSubTxt.setTypeface(this.typefaceBodyText);
        holder.licenceNmbrSubTxt.setTypeface(this.typefaceBodyText);
        holder.sloganReadSubTxt.setTypeface(this.typefaceBodyText);

        holder.nameSubTxt.setTypeface(this.typefaceBodyText);
        holder.nameTxt.setTypeface(this.typefaceBodyText);


    }

    @Override
    public int getItemCount() {
        return userDetailsList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SearchResponseResult result = (SearchResponseResult) userDetailsList.get(position);

        // The typeface is set again on every bind, so a recycled holder shows the same font
        // whichever row it held before.
        setTypeFace(holder);

        holder.licenceNmbrTxt.setText(result.getLicenceNumber());
        holder.vehicleNmbrTxt.setText(result.getVehicalNumber());
        holder.mobileNmbrTxt.setText(result.getMobileNumber());
        holder.sloganReadStatusTxt.setText(result.getReadIndicatior());
        holder.nameTxt.setText(result.getName());

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves the inflated view detached, because RecyclerView attaches the
        // holder's view itself; parent still supplies the layout parameters.
        View v = LayoutInflater.from(context).
                inflate(R.layout.custom_user_details_view, parent, false);
        return new MyViewHolder(v);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.licenceNmbrTxt)
        public TextView licenceNmbrTxt;

        @BindView(R.id.vehicleNmbrTxt)
        public TextView vehicleNmbrTxt;

        @BindView(R.id.mobileNmbrTxt)
        public TextView mobileNmbrTxt;

        @BindView(R.id.sloganReadStatusTxt)
        public TextView sloganReadStatusTxt;

        @BindView(R.id.mobileNmbrSubTxt)
        public TextView mobileNmbrSubTxt;
        @BindView(R.id.vehicleNmbrSubTxt)
        public TextView vehicleNmbrSubTxt;

        @BindView(R.id.licenceNmbrSubTxt)
        public TextView licenceNmbrSubTxt;
        @BindView(R.id.sloganReadSubTxt)
        public TextView sloganReadSubTxt;

        @BindView(R.id.nameSubTxt)
        public TextView nameSubTxt;

        @BindView(R.id.nameTxt)
        public TextView nameTxt;

        /**
         * ButterKnife.bind pairs this holder with UserDetailsAdapter$MyViewHolder_ViewBinding,
         * which fills the public fields above from view and throws if any ID is missing.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
