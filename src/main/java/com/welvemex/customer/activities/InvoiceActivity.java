package com.welvemex.customer.activities;

import androidx.appcompat.app.AppCompatActivity;

import app.banner.DataListAdapter;
import com.welvemex.customer.modelVO.InvoiceVO;

import java.util.ArrayList;
import java.util.List;

public class InvoiceActivity extends AppCompatActivity {

    public List<InvoiceVO> invoices = new ArrayList<>();

    public int sortState;

    public DataListAdapter<Object, Object> adapter() {
        return null;
    }
}
