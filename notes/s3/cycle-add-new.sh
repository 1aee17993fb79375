#!/bin/bash
# Lead: add new (untracked or listed in new-*.txt) excluded files that the manifest reaches to cycle-files.txt
cd /work/main
python3 /work/notes/s3/reach.py 2>/dev/null
{ cat /work/notes/s3/new-*.txt | sed 's#^src/main/java/##'; git status --short --untracked-files=all src/main/java | awk '$1=="??"{print $2}' | sed 's#^src/main/java/##'; } | sort -u > /tmp/newall.txt
grep -v '^#' excluded-sources.txt | sort -u > /tmp/excl.txt
grep -xFf /tmp/reach.txt /tmp/excl.txt > /tmp/newcyc.txt
before=$(wc -l < /work/notes/cycle-files.txt)
sort -u /work/notes/cycle-files.txt /tmp/newcyc.txt -o /work/notes/cycle-files.txt
echo "cycle-files: $before -> $(wc -l < /work/notes/cycle-files.txt)"
