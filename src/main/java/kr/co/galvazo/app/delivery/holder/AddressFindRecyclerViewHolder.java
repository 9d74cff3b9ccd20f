/*
 * Shows one address as the text of a checkbox row and reports check changes to a listener. The
 * adapter calls setMessage for each bind: it stores the address, builds two lines of text and sets
 * the checked state from the selected address. It removes the change listener while it does this,
 * so only user taps reach onAddressFindHolderCheck.
 */
package kr.co.galvazo.app.delivery.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import kr.co.galvazo.app.common.model.dto.AddressDto;
import kr.co.galvazo.app.delivery.R;

public class AddressFindRecyclerViewHolder extends RecyclerView.ViewHolder implements CheckBox.OnCheckedChangeListener {

    private AddressFindHolderListener listener;
    private final CheckBox addressCheck;

    private AddressDto address;

    public AddressFindRecyclerViewHolder(View itemView, @NonNull AddressFindHolderListener listener) {
        super(itemView);
        this.listener = listener;

        // 주소 관련
        addressCheck = (CheckBox) itemView.findViewById(R.id.check);
        // Attached once here; setMessage detaches and reattaches it around each programmatic
        // setChecked.
        addressCheck.setOnCheckedChangeListener(this);
    }

    public void setMessage(AddressDto addressDto, AddressDto selectAddressDto) {
        address = addressDto;

        // This local shadows the field set just above, so onCheckedChanged still sees the whole
        // dto.
        String address = String.format("%s %s %s", addressDto.getAddress(), addressDto.getAddressBunji(), addressDto.getAddressDetail());
        String building = String.format("%s %s", addressDto.getAddressStreet(), addressDto.getAddressBuilding());

        // The HTML break splits the text into two lines, e.g. "Road 12 Apt 3" over "Main-st
        // Tower"; a null part prints as "null" through String.format.
        Spanned message = Html.fromHtml(String.format("%s<br/>%s", address, building));

        addressCheck.setText(message);

        // Without removing the listener, setting the checked state on a recycled row would report
        // a check the user never made.
        addressCheck.setOnCheckedChangeListener(null);
        // Compared by reference, not equals; a null selection leaves every row unchecked.
        addressCheck.setChecked(selectAddressDto != null && addressDto == selectAddressDto);
        addressCheck.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        listener.onAddressFindHolderCheck(address, isChecked);
    }

    //========================================================
    // Listener Interface
    //========================================================
    public interface AddressFindHolderListener {
        void onAddressFindHolderCheck(AddressDto addressDto, boolean isChecked);
    }
}
