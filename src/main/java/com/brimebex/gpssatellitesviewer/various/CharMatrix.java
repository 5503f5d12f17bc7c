/*
 * Rebuilds a string from characters that each carry a list of positions in it. addChars records
 * one character with its positions. buildString then walks positions 0, 1, 2 and so on, appending
 * the character of the first added group that holds each position. Both methods lock the same
 * instance.
 */
package com.brimebex.gpssatellitesviewer.various;

import java.util.ArrayList;

public class CharMatrix {

    class CharGroup {

        ArrayList<Integer> positions;
        char character;

        public CharGroup(char character, int[] positions) {
            this.positions = new ArrayList<>();
            this.character = character;

            for(int i = 0; i < positions.length; i++)
                this.positions.add(positions[i]);
        }
    }
    ArrayList<CharGroup> charm;

    public CharMatrix() {
        charm = new ArrayList<>();
    }

    public final synchronized void addChars(char c, int[] pos) {
        charm.add(new CharGroup(c, pos));
    }

    // appends the characters in order of their positions until the next position is missing
    public final synchronized String buildString() {
        // Example: the groups ('a', [0, 2]) and ('b', [1]) give "aba". Adding ('c', [4]) changes
        // nothing, because position 3 is missing and the walk stops there. With no groups the
        // result is "".
        boolean found = true;
        int counter = 0;
        String out = "";

        while(found) {
            found = false;
            for(int c = 0; c < charm.size(); c++) {
                for(int p = 0; p < charm.get(c).positions.size(); p++) {
                    if(charm.get(c).positions.get(p) == counter) {
                        out += charm.get(c).character;
                        found = true;
                        counter++;
                        break;
                    }
                }
                if(found)
                    break;
            }
        }

        return out;
    }
}
