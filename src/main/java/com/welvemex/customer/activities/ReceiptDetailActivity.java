package com.welvemex.customer.activities;

import androidx.appcompat.app.AppCompatActivity;

import com.welvemex.customer.modelVO.ReceiptVO;

public class ReceiptDetailActivity extends AppCompatActivity {

    public static void saveData(ReceiptVO receiptVO) {
    }
}
