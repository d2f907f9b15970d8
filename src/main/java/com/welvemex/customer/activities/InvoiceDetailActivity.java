package com.welvemex.customer.activities;

import android.app.DownloadManager;

import androidx.appcompat.app.AppCompatActivity;

import com.welvemex.customer.modelVO.InvoiceVO;
import com.welvemex.customer.modelVO.ReceiptVO;

public class InvoiceDetailActivity extends AppCompatActivity {

    public static InvoiceVO currentInvoice;

    public String body = "";

    public ReceiptVO receiptData;

    public String invoiceUrl = "";

    public DownloadManager mManager;
}
