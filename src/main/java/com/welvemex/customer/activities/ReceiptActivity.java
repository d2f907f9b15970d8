package com.welvemex.customer.activities;

import androidx.appcompat.app.AppCompatActivity;

import app.banner.DataListAdapter;
import com.welvemex.customer.modelVO.ReceiptVO;

import java.util.ArrayList;
import java.util.List;

public class ReceiptActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 0;

    public List<ReceiptVO> receipts = new ArrayList<>();

    public int sortState;

    public DataListAdapter<Object, Object> adapter() {
        return null;
    }
}
