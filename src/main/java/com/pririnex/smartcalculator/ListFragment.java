package com.pririnex.smartcalculator;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pririnex.Database.Calcs;
import com.pririnex.Database.MySQLiteHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the saved calculation history and offers copy, duplicate, share, edit, delete and
 * delete-all on its rows.
 */
public class ListFragment extends Fragment {

    public MySQLiteHelper db;
    /**
     * Positions in this list must stay aligned with the adapter's, because clicks and menu items
     * index both with the same position.
     */
    public List<Calcs> list;
    public ArrayAdapter<DataItem> adapter ;
    public ListView mylist;
    public TextView lbl;
    public AdapterView.AdapterContextMenuInfo aInfo;
    public EditText editLabel;
    public EditText editTitle;
    public List <String> items;
    public List <String> itemSirala;
    public String mypart1 ,mypart2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.list, container, false);
        FacebookAds.facebookInterstitialAd(getActivity());

        mylist =view.findViewById(R.id.listView1); // Listview tanımlaması
        db = new MySQLiteHelper (getActivity());//DB tanımlaması
        // Reloads every row from the database each time the view is created.
        list = db.getAllValues();//DB'den veri(liste item'ı) çeker

        List<DataItem> dataItems = new ArrayList<>();//DataItem list
        for (int i = 0; i < list.size(); i++) { //her bir item için tekrar edecek bölüm
            //set parçası,ekran sonucu ayrıştırma işlemi
            String gecici = list.get(i).getValue().toString();
            // Values are stored as "expression\nresult", and only the first two lines are shown. A
            // value with no newline is shown whole on the first line.
            if (gecici.indexOf("\n") != -1) {
                String[] bolum = gecici.split("\n", -1);
                mypart1 = bolum[0];
                mypart2 = bolum[1];
            } else {
                mypart1 = gecici;
                mypart2 = "";
            }
            DataItem dataItem = new DataItem(list.get(i).getLabel().toString(), mypart1, list.get(i).getDate().toString(), mypart2);//dataItem'e iteme ait bilgilerini aktar
            dataItems.add(dataItem);//dataItem listeye ekle
        };
        // ArrayAdapter uses dataItems as its backing list, and ListViewAdapter reads from the same
        // list. Adapter clear, remove and addAll therefore change what getView shows.
        adapter = new ListViewAdapter(getActivity(), dataItems);
        //set, get ile getView fonksiyonu ile işlenip gelen veriler artık adapter'a alındı.
        if (adapter.isEmpty()) {//adapter boş ise
            Toast.makeText(getActivity(), R.string.no_history, Toast.LENGTH_LONG)
                    .show();
        }
        mylist.setScrollContainer(true);
        //Adapter içerisindeki verileri listeye adapter(setadapter) ile aktar
        mylist.setAdapter(adapter);
        // With more than six rows, the list fills from the bottom so the last rows read stay in
        // view.
        if (adapter.getCount() > 6)//Adapter içerisindeki eleman sayısı belli rakamdan büyükse liste sonundan başlar
            mylist.setStackFromBottom(true);
        else//Adapter içerisindeki eleman sayısı belli rakamdan küçük veya eşit ise normal liste başlangıcından başlar
            mylist.setStackFromBottom(false);

        //Listeye basılan eleman için çağrılır.
        mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            //Listeye basılan itemin içeriği alınıyor
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                // pos indexes list directly, which holds only while list and the adapter hold the
                // same rows in the same order.
                String mytitle = list.get(pos).getValue().toString();
                String myLabel = list.get(pos).getLabel().toString();
                //ekrana dialog basan methodu çağırıp bunu göstermsini sağlıyoruz
                showInputDialog(mytitle, myLabel, pos);
            }
        });
        registerForContextMenu(mylist);
        return view;
    }

    //Bir satıra uzun basıldığında bu context menü fonksiyonlar tetiklenir.
    // Bir satıra uzun basıldığında bu context menu çağrılacağı için yazılan kodlar çalıştırılabiliyor.
    @Override
    public void onCreateContextMenu(ContextMenu menu, final View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Kept in a field so the item listeners, which run after this method returns, still see
        // the long-pressed position.
        aInfo = (AdapterView.AdapterContextMenuInfo) menuInfo; //uzun basılanı tutuğumuz var
        menu.setHeaderTitle(getResources().getString(R.string.option) +
                list.get(aInfo.position).getLabel().toString());
        //Kopyala
        menu.add(0, v.getId(), 0, R.string.copy).setOnMenuItemClickListener(new
           OnMenuItemClickListener() {

            public boolean onMenuItemClick(MenuItem item) {
                ClipboardManager clipboard = (ClipboardManager)
                getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip =
                        ClipData.newPlainText("label",list.get(aInfo.position).getValue().toString());
                clipboard.setPrimaryClip(clip);
                mylist.setFocusable(false);
                Toast.makeText(getActivity(), "Copied",Toast.LENGTH_LONG).show();
                return false;
            }
        });

        //Çoğalt
        menu.add(0, v.getId(), 0, R.string.dup).setOnMenuItemClickListener(new
          OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                //ekran parçasını alır
                ButtonClickFragment yeniFragment = new ButtonClickFragment();
                //seçilen içerikle yeni bir bundle oluşturulur
                Bundle args = new Bundle();
                // The full stored value, both lines, goes to ButtonClickFragment under "dup".
                args.putString("dup",list.get(aInfo.position).getValue().toString());
                yeniFragment.setArguments(args);

                FragmentTransaction ft = getFragmentManager().beginTransaction();
                // No addToBackStack, so Back does not return to this list after the replace.
                ft.replace(R.id.container, yeniFragment); // bulunduğun Fragment i değiştir yeni gönderdiğini koy
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                ft.commit();
                return false;
            }
        });

        //Paylaş
        menu.add(0, v.getId(), 0, R.string.share).setOnMenuItemClickListener(new
          OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                //gönderilecek payalşımın parçası
                i.putExtra(android.content.Intent.EXTRA_TEXT,
                        list.get(aInfo.position).getLabel().toString()+"  "+
                        list.get(aInfo.position).getValue().toString());
                startActivity(Intent.createChooser(i,getResources().getString(R.string.istek)));
                return false;
            }
        });

        //Düzenle
        menu.add(0, v.getId(), 0, R.string.edit).setOnMenuItemClickListener(new OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                String mytitle = list.get(aInfo.position).getValue().toString();
                String myLabel = list.get(aInfo.position).getLabel().toString();
                showInputDialog(mytitle, myLabel, aInfo.position);
                return false;
            }
        });

        //Sil
        menu.add(0, v.getId(), 0, R.string.delete).setOnMenuItemClickListener(new
          OnMenuItemClickListener() {
            // Order matters. The database row is deleted while list still holds it at
            // aInfo.position. The item is then removed from list, and afterwards from the adapter
            // at the same position.
            public boolean onMenuItemClick(MenuItem item) {
                mylist.setFocusable(false);
                adapter.notifyDataSetChanged();
                db.deleteValue(list.get(aInfo.position));//db aksiyonu yapılıyor
                list.remove(aInfo.position);
                // The adapter still has the old item at this position, since its list is separate
                // from list.
                adapter.remove(adapter.getItem(aInfo.position));//adapterden siliyoruz
                adapter.notifyDataSetChanged();
                return false;
            }
        });

        //Hepsini sil
        menu.add(0, v.getId(), 0, R.string.all_delete).setOnMenuItemClickListener(new
          OnMenuItemClickListener() {
            // Asks for confirmation first; only the positive button clears the database, list and
            // adapter.
            public boolean onMenuItemClick(MenuItem item) {
                DialogInterface.OnClickListener dialogClickListener = new
                  DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                //db aksiyonu yapılıyor
                                db.allDelete();//Db de bulunan tüm dataları siler
                                list.clear();
                                //Adapter aksiyonu yapılıyor
                                adapter.clear();//Adapter içindeki tüm dataları siler
                                mylist.setFocusable(false);
                                adapter.notifyDataSetChanged();
                                break;

                            case DialogInterface.BUTTON_NEGATIVE:
                                mylist.setFocusable(false);
                                adapter.notifyDataSetChanged();
                                break;
                        }
                    }
                };

                //burada alertdialogoluşturup neden sorulacağı vb. parametrelerin inşaası yapılmıştır
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(R.string.are_you_sure_)  //girilecek sorunun tanımlanması
                        .setPositiveButton(R.string.yes, dialogClickListener) //tamam butonuna basıldığında
                        .setNegativeButton(R.string.no, dialogClickListener).show();//hayır butonuna basıldığında
                return false;
            }
        });
    }

    /**
     * Edit dialog for one row: title is the stored value, label the row's label and pos its
     * position in list. Save writes both back to that row.
     */
    protected void showInputDialog(final String title,final String label, final int pos) {
        // get editablemenu view
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View promptView = layoutInflater.inflate(R.layout.editablemenu, null);

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setView(promptView);

        editLabel= promptView.findViewById(R.id.editlabel);
        editTitle = promptView.findViewById(R.id.edittitle);

        editLabel.setText(label);
        editTitle.setText(title);
        // Not cancelable, so the dialog closes only through its three buttons.
        alertDialogBuilder.setCancelable(false).setPositiveButton(R.string.save, new
          DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // alertdialog aksiyonu yapılıyor

                //Hangi dizinin içeriğini değiştirecegimizi bulmak icin aradığımız döngü
                for (int i = 0; i < list.size(); i++) {
                    String b = list.get(i).getValue();

                    // Rows are matched by position, so of several rows with the same value only the
                    // one opened is updated.
                    if (i == pos && b.equals(title)) {
                        Calcs clc = list.get(i);
                        clc.setLabel(editLabel.getText().toString());
                        clc.setValue(editTitle.getText().toString());
                        //db aksiyonu ekran çıktısını güncelle
                        db.updateValue(clc);

                        //Adapter aksiyonu, güncellenmiş set içeriğini alıp
                        //ayrıştırma işlemi yapıyoruz
                        adapter.clear();//adapteri temizle
                        mylist.setAdapter(adapter);
                        List<DataItem> dataItems = new ArrayList<>();
                        for (int a = 0; a < list.size(); a++) {
                            String gecici = list.get(a).getValue().toString();
                            if (gecici.indexOf("\n") != -1) {
                                String[] bolum = gecici.split("\n", -1);
                                mypart1 = bolum[0];
                                mypart2 = bolum[1];
                            } else {
                                mypart1 = gecici;
                                mypart2 = "";
                            }
                            DataItem dataItem = new DataItem(list.get(a).getLabel().toString(), mypart1, list.get(a).getDate().toString(), mypart2);
                            dataItems.add(dataItem);
                        }
                        adapter.addAll(dataItems);//datayı adaptera ekle
                        mylist.setAdapter(adapter);
                        adapter.notifyDataSetChanged();//listentryi güncelle
                        break;
                    }
                }
            }
            //Vazgeç buttonuna basıldığında mevcutta yapılan değişiklikler uygulanmayacak
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                mylist.setFocusable(false);
                adapter.notifyDataSetChanged();//listentryi güncelle
            }

            //Çoğalt buttonuna basıldığında alertdialog kapanınca ekran parçası aktarılma
            // işlemi yapıyoruz
        }).setNeutralButton(R.string.dup, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                ButtonClickFragment yeniFragment = new ButtonClickFragment();//yeni fragment tanımlaması
                Bundle args = new Bundle();
                // Passes the value as it was when the dialog opened, not the edited text.
                args.putString("dup",title);
                yeniFragment.setArguments(args);

                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.container, yeniFragment); // bulunduğun Fragment i değiştir yeni gönderdiğini koy
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                ft.commit();
            }
        });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();

        // Touching the label field empties it. Returning false lets the touch still reach the
        // EditText for focus and cursor placement.
        editLabel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                editLabel.setText("");
                return false;
            }
        });
    }



}
