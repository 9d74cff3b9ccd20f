/*
 * Holds the progress bar of a loading row shown in a list, exposed through a public field for the
 * adapter.
 */
package kr.co.galvazo.app.delivery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import kr.co.galvazo.app.delivery.R;

public class LoadingRecyclerViewHolder extends RecyclerView.ViewHolder {

    public ProgressBar progressBar;

    public LoadingRecyclerViewHolder(View itemView) {
        super(itemView);

        progressBar = (ProgressBar) itemView.findViewById(R.id.progressbar);
    }

}
