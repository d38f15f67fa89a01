/*
 * Shows a three-level tree of users: one root, up to two children and up to four sub-children. The
 * tree is fetched for the id string passed in the Intent.EXTRA_TITLE extra. onCreate inflates the
 * layout, and initView binds every view before it starts the request, so the response callback can
 * write into fixed slots. setNodeValue fills a child or sub-child slot with a name, image and
 * three labelled values, and makes a tap on it open another ChartActivity for that node's user id.
 * That lets the user walk down the tree one screen at a time; the root slot gets no click handler.
 */
package com.lanlero.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlero.API.ApiManager.ResponseCallback;
import com.lanlero.API.HomeApiManager;
import com.lanlero.API.NetworkModels.AppRootModel;
import com.lanlero.API.NetworkModels.Child;
import com.lanlero.API.NetworkModels.Root;
import com.lanlero.API.NetworkModels.SubChild;
import com.lanlero.API.NetworkModels.Tree;
import com.lanlero.R;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChartActivity extends AppCompatActivity {
    /**
     * Fixed containers for the two child and four sub-child slots; loadTree stores the shown
     * user's id as each container's tag, and the click handler reads it back.
     */
    RelativeLayout rlChild1, rlChild2, rlSubChild1, rlSubChild2, rlSubChild3, rlSubChild4;
    /**
     * Profile images for the root and each slot, filled by Glide in setRootNodeValue and
     * setNodeValue.
     */
    CircleImageView cvRoot, cvChild1, cvChild2, cvSubChild1, cvSubChild2, cvSubChild3, cvSubChild4;
    /**
     * Name, package, L and R text views for every slot; L gets the "PSV:" text, R the "PCPV:" text
     * and Package the "Package:" text.
     */
    TextView tvRootName, tvRootL, tvRootPackage, tvRootR, tvChild1Name, tvChild1Package, tvChild1L, tvChild1R,
            tvChild2Name, tvChild2Package, tvChild2L, tvChild2R, tvSubChild1Name, tvSubChild1Package, tvSubChild1L,
            tvSubChild1R, tvSubChild2Name, tvSubChild2Package, tvSubChild2L, tvSubChild2R, tvSubChild3Name,
            tvSubChild3Package, tvSubChild3L, tvSubChild3R, tvSubChild4Name, tvSubChild4Package, tvSubChild4L,
            tvSubChild4R;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, because findViewById only finds views of
        // the current content view.
        setContentView(R.layout.activity_chart);
        initView();
    }

    private void initView() {
        rlChild1 = findViewById(R.id.rlChild1);
        rlChild2 = findViewById(R.id.rlChild2);
        rlSubChild1 = findViewById(R.id.rlSubChild1);
        rlSubChild2 = findViewById(R.id.rlSubChild2);
        rlSubChild3 = findViewById(R.id.rlSubChild3);
        rlSubChild4 = findViewById(R.id.rlSubChild4);
        cvRoot = findViewById(R.id.cvRoot);
        cvChild1 = findViewById(R.id.cvChild1);
        cvChild2 = findViewById(R.id.cvChild2);
        cvSubChild1 = findViewById(R.id.cvSubChild1);
        cvSubChild2 = findViewById(R.id.cvSubChild2);
        cvSubChild3 = findViewById(R.id.cvSubChild3);
        cvSubChild4 = findViewById(R.id.cvSubChild4);
        tvRootName = findViewById(R.id.tvRootName);
        tvRootL = findViewById(R.id.tvRootL);
        tvRootPackage = findViewById(R.id.tvRootPackage);
        tvRootR = findViewById(R.id.tvRootR);
        tvChild1Name = findViewById(R.id.tvChild1Name);
        tvChild1Package = findViewById(R.id.tvChild1Package);
        tvChild1L = findViewById(R.id.tvChild1L);
        tvChild1R = findViewById(R.id.tvChild1R);
        tvChild2Name = findViewById(R.id.tvChild2Name);
        tvChild2Package = findViewById(R.id.tvChild2Package);
        tvChild2L = findViewById(R.id.tvChild2L);
        tvChild2R = findViewById(R.id.tvChild2R);
        tvSubChild1Name = findViewById(R.id.tvSubChild1Name);
        tvSubChild1Package = findViewById(R.id.tvSubChild1Package);
        tvSubChild1L = findViewById(R.id.tvSubChild1L);
        tvSubChild1R = findViewById(R.id.tvSubChild1R);
        tvSubChild2Name = findViewById(R.id.tvSubChild2Name);
        tvSubChild2Package = findViewById(R.id.tvSubChild2Package);
        tvSubChild2L = findViewById(R.id.tvSubChild2L);
        tvSubChild2R = findViewById(R.id.tvSubChild2R);
        tvSubChild3Name = findViewById(R.id.tvSubChild3Name);
        tvSubChild3Package = findViewById(R.id.tvSubChild3Package);
        tvSubChild3L = findViewById(R.id.tvSubChild3L);
        tvSubChild3R = findViewById(R.id.tvSubChild3R);
        tvSubChild4Name = findViewById(R.id.tvSubChild4Name);
        tvSubChild4Package = findViewById(R.id.tvSubChild4Package);
        tvSubChild4L = findViewById(R.id.tvSubChild4L);
        tvSubChild4R = findViewById(R.id.tvSubChild4R);

        // Called only after all fields are bound, because the response callback writes straight
        // into them.
        loadTree();
    }

    private void loadTree() {
        // getStringExtra returns null when the extra was never put, and that value is passed to
        // getTree unchanged.
        HomeApiManager.getTree(this, getIntent().getStringExtra(Intent.EXTRA_TITLE), new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel rootModel) {
                // Only a status of "1", compared without case, counts as success; any other status
                // shows the server message and leaves the chart as laid out.
                if (rootModel.getStatus().equalsIgnoreCase("1")) {
                    Tree tree = rootModel.getTree();
                    // A missing tree or root list draws nothing and shows no message.
                    if (tree != null && tree.getRoot() != null) {
                        // Every root entry writes into the same single root slot, so when several
                        // are returned the last one is what stays on screen.
                        for (int i = 0; i < tree.getRoot().size(); i++) {

                            Root root = tree.getRoot().get(i);
                            // Null values are shown as "0": a null binaryLeft gives "PSV:0", while
                            // a binaryLeft of "25" gives "PSV:25"; the same rule builds the PCPV
                            // and Package texts.
                            String psv = "PSV:" + (root.getBinaryLeft() == null ? "0" : root.getBinaryLeft());
                            String pcpv = "PCPV:" + (root.getBinaryRight() == null ? "0" : root.getBinaryRight());
                            String packageText = "Package:" + (root.getBinaryTreeId() == null ? "0" : root.getBinaryTreeId());
                            setRootNodeValue(tvRootName, tvRootL, tvRootR, tvRootPackage, cvRoot, root.getUserName(), root.getUserImage(), psv, pcpv, packageText);

                        }

                        // The null check sits in the loop condition, so a missing child list skips
                        // the loop. Only indexes 0 and 1 have a slot, so further entries fall
                        // through the switch. A slot with no entry keeps its layout defaults and
                        // gets no click handler.
                        for (int i = 0; tree.getChild() != null && i < tree.getChild().size(); i++) {

                            Child child = tree.getChild().get(i);
                            String psv = "PSV:" + (child.getBinaryLeft() == null ? "0" : child.getBinaryLeft());
                            String pcpv = "PCPV:" + (child.getBinaryRight() == null ? "0" : child.getBinaryRight());
                            String packageText = "Package:" + (child.getBinaryTreeId() == null ? "0" : child.getBinaryTreeId());
                            switch (i) {
                                case 0:
                                    // The tag is set before setNodeValue installs the listener;
                                    // onClick casts it to String when the tap happens.
                                    rlChild1.setTag(child.getUserId());
                                    setNodeValue(rlChild1, tvChild1Name, tvChild1L, tvChild1R, tvChild1Package, cvChild1, child.getUserName(), child.getUserImage(), psv, pcpv, packageText);
                                    break;
                                case 1:
                                    rlChild2.setTag(child.getUserId());
                                    setNodeValue(rlChild2, tvChild2Name, tvChild2L, tvChild2R, tvChild2Package, cvChild2, child.getUserName(), child.getUserImage(), psv, pcpv, packageText);
                                    break;
                            }

                        }

                        // Same filling as for children, but with four sub-child slots; entries
                        // past index 3 are not shown.
                        for (int i = 0; tree.getSubchild() != null && i < tree.getSubchild().size(); i++) {

                            SubChild child = tree.getSubchild().get(i);
                            String psv = "PSV:" + (child.getBinaryLeft() == null ? "0" : child.getBinaryLeft());
                            String pcpv = "PCPV:" + (child.getBinaryRight() == null ? "0" : child.getBinaryRight());
                            String packageText = "Package:" + (child.getBinaryTreeId() == null ? "0" : child.getBinaryTreeId());
                            switch (i) {
                                case 0:
                                    rlSubChild1.setTag(child.getUserId());
                                    setNodeValue(rlSubChild1, tvSubChild1Name, tvSubChild1L, tvSubChild1R, tvSubChild1Package, cvSubChild1, child.getUserName(), child.getUserImage(), psv, pcpv, packageText);
                                    break;
                                case 1:
                                    rlSubChild2.setTag(child.getUserId());
                                    setNodeValue(rlSubChild2, tvSubChild2Name, tvSubChild2L, tvSubChild2R, tvSubChild2Package, cvSubChild2, child.getUserName(), child.getUserImage(), psv, pcpv, packageText);
                                    break;
                                case 2:
                                    rlSubChild3.setTag(child.getUserId());
                                    setNodeValue(rlSubChild3, tvSubChild3Name, tvSubChild3L, tvSubChild3R, tvSubChild3Package, cvSubChild3, child.getUserName(), child.getUserImage(), psv, pcpv, packageText);
                                    break;
                                case 3:
                                    rlSubChild4.setTag(child.getUserId());
                                    setNodeValue(rlSubChild4, tvSubChild4Name, tvSubChild4L, tvSubChild4R, tvSubChild4Package, cvSubChild4, child.getUserName(), child.getUserImage(), psv, pcpv, packageText);
                                    break;
                            }

                        }
                    }
                } else {
                    // Reached only for a non-success status; the chart views keep whatever they
                    // showed before.
                    Toast.makeText(ChartActivity.this, rootModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // Network failures are ignored, so the screen stays as laid out, with no message.
            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Fills the root slot the same way as setNodeValue, but installs no click handler, so the root
     * cannot be opened.
     */
    private void setRootNodeValue(TextView tvName, TextView tvL, TextView tvR, TextView tvPackage, CircleImageView cvProfile, String name, String image, String left, String right, String packageText) {
        tvName.setText(name);
        tvL.setText(left);
        tvR.setText(right);
        tvPackage.setText(packageText);
        // The launcher icon is shown while the image loads and stays if the load fails.
        Glide.with(this).load(image).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(cvProfile);
    }

    /**
     * Fills one child or sub-child slot and makes it open a chart rooted at the user whose id is
     * stored in rlNode's tag.
     */
    private void setNodeValue(RelativeLayout rlNode, TextView tvName, TextView tvL, TextView tvR, TextView tvPackage, CircleImageView cvProfile, String name, String image, String left, String right, String packageText) {
        tvName.setText(name);
        tvL.setText(left);
        tvR.setText(right);
        tvPackage.setText(packageText);
        Glide.with(this).load(image).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(cvProfile);
        // Opening a node shows the chart rooted at that user
        rlNode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ChartActivity.this, ChartActivity.class);
                // The tag is read at click time, so the id stored by loadTree is the one sent.
                // Each tap puts another ChartActivity on the back stack, and back returns up the
                // tree.
                intent.putExtra(Intent.EXTRA_TITLE, (String) rlNode.getTag());
                startActivity(intent);
            }
        });
    }
}
