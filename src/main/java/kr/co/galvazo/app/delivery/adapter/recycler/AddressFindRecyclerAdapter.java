/*
 * Shows a list of addresses in a RecyclerView and keeps at most one of them selected. Each row
 * holder reports a check change back to the adapter, which stores the selection, forwards it to
 * the owning listener and rebinds every row so each holder can compare its item against the
 * current selection.
 */
package kr.co.galvazo.app.delivery.adapter.recycler;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import kr.co.galvazo.app.common.model.dto.AddressDto;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.holder.AddressFindRecyclerViewHolder;

public class AddressFindRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AddressFindRecyclerViewHolder.AddressFindHolderListener {

    private List<AddressDto> addresses;
    /**
     * The single checked address, or null when none is checked; it is handed to every holder on
     * bind so the holder can show its own checked state.
     */
    private AddressDto selectedAddress;

    private AddressFindRecyclerListener listener;

    public interface AddressFindRecyclerListener {
        void onAddressFindRecyclerCheck(AddressDto addressDto);
    }

    public AddressFindRecyclerAdapter(List<AddressDto> addresses, @NonNull AddressFindRecyclerListener listener) {
        this.addresses = addresses;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_find, parent, false);
        return new AddressFindRecyclerViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddressDto dto = addresses.get(position);
        AddressFindRecyclerViewHolder viewHolder = (AddressFindRecyclerViewHolder) holder;
        viewHolder.setMessage(dto, selectedAddress);
    }

    @Override
    public void onAddressFindHolderCheck(AddressDto addressDto, boolean isCheck) {
        // Unchecking a row clears the selection, so the listener may receive null; rebinding all
        // rows afterwards unchecks the row that was selected before.
        selectedAddress = isCheck ? addressDto : null;
        listener.onAddressFindRecyclerCheck(selectedAddress);
        notifyDataSetChanged();
    }

    public AddressDto getSelectedAddress() {
        return selectedAddress;
    }
}
